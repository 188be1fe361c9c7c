#!/usr/bin/env python3
"""Stand-in for the feedback server (the maker's server is not rebuilt here).

Takes the upload workers' POSTs: /feedback with a JSON body {"feedback": [...]} and /log with
{"log": [...]}, each with the headers X-Application (the app token) and X-Package (the package
name). A good request is kept (appended to received.jsonl in the data folder) and answered
{"status": 200, "data": {"received": N}}; a bad one gets an error status, in the HTTP status and
in the body. GET /feedback or /log lists what was kept.

usage: server.py [--host 127.0.0.1] [--port 8765] [--data DIR]
"""
import argparse
import json
import os
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

KINDS = {"/feedback": "feedback", "/log": "log"}


class Handler(BaseHTTPRequestHandler):
    def answer(self, status, data):
        body = json.dumps({"status": status, "data": data}).encode()
        self.send_response(status)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)

    def kept(self):
        path = os.path.join(self.server.data_dir, "received.jsonl")
        if not os.path.exists(path):
            return []
        with open(path) as f:
            return [json.loads(line) for line in f if line.strip()]

    def do_GET(self):
        kind = KINDS.get(self.path)
        if kind is None:
            return self.answer(404, {"error": "unknown path"})
        self.answer(200, {"received": [r for r in self.kept() if r["kind"] == kind]})

    def do_POST(self):
        kind = KINDS.get(self.path)
        if kind is None:
            return self.answer(404, {"error": "unknown path"})
        token, package = self.headers.get("X-Application"), self.headers.get("X-Package")
        if not token or not package:
            return self.answer(401, {"error": "X-Application and X-Package are required"})
        try:
            length = int(self.headers.get("Content-Length", "0"))
            body = json.loads(self.rfile.read(length).decode("utf-8"))
            items = body[kind]
            if not isinstance(items, list) or not all(isinstance(i, dict) for i in items):
                raise ValueError(kind + " must be a list of objects")
        except (ValueError, KeyError, TypeError) as e:
            return self.answer(400, {"error": "bad request: %s" % e})
        with open(os.path.join(self.server.data_dir, "received.jsonl"), "a") as f:
            for item in items:
                f.write(json.dumps({"kind": kind, "app": token, "package": package, "item": item}) + "\n")
        self.answer(200, {"received": len(items)})

    def log_message(self, fmt, *args):
        print("%s %s" % (self.address_string(), fmt % args), flush=True)


def main():
    parser = argparse.ArgumentParser(description=__doc__.splitlines()[0])
    parser.add_argument("--host", default="127.0.0.1")
    parser.add_argument("--port", type=int, default=8765)
    parser.add_argument("--data", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "data"))
    args = parser.parse_args()
    os.makedirs(args.data, exist_ok=True)
    server = ThreadingHTTPServer((args.host, args.port), Handler)
    server.data_dir = args.data
    print("feedback server stand-in on http://%s:%d" % (args.host, args.port), flush=True)
    server.serve_forever()


if __name__ == "__main__":
    main()
