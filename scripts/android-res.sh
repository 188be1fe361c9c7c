#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin:build-classpath wrote the
# resolved AAR paths to target/aars-main.txt (compile+runtime scope) and target/aars-test.txt (test only).
#  1. unpacks each AAR to target/aars/<scope>/<name>/ and rewrites the few aapt2-only constructs aapt v1 rejects
#     (every change is listed in target/aapt1-changes.log);
#  2. links src/main/res + every main AAR's res/ with aapt v1 into target/resources.ap_, app R.java + target/R.txt;
#  3. per-library mode: one R.java per library package holding the symbols of that library's R.txt (ids from 2);
#     full-r mode: aapt --extra-packages writes every library R with every symbol instead (slow to compile);
#  4. extracts classes.jar (+ libs/*.jar): main AARs -> target/classes, test-only AARs -> target/test-classes.
# usage: android-res.sh <basedir> <builddir> [per-library|full-r]
set -euo pipefail
BASE=${1:?basedir}; TARGET=${2:?build dir}; MODE=${3:-per-library}
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }
MANIFEST=$BASE/src/main/AndroidManifest.xml
GEN=$TARGET/generated-sources/aapt
APK=$TARGET/resources.ap_
STAMP=$TARGET/aapt.stamp
LOG=$TARGET/aapt1-changes.log
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
aars_of() { [ -s "$TARGET/aars-$1.txt" ] && tr ':' '\n' < "$TARGET/aars-$1.txt" | grep '\.aar$' || true; }
APP_PKG=$(pkg_of "$MANIFEST")
STATE="$MODE $(cat "$TARGET"/aars-main.txt "$TARGET"/aars-test.txt 2>/dev/null | md5sum)"

# up to date: same AAR list and mode, no newer res/manifest/script -> nothing to do
if [ -f "$STAMP" ] && [ "$(cat "$STAMP")" = "$STATE" ] \
   && [ -z "$(find "$BASE/src/main/res" "$MANIFEST" "$0" -newer "$STAMP" -print -quit)" ]; then
  exit 0
fi
# other AARs than last time: drop their unpacked copies and extracted classes (javac then recompiles all)
if [ -f "$STAMP" ] && [ "$(cut -d' ' -f2- "$STAMP")" != "$(echo "$STATE" | cut -d' ' -f2-)" ]; then
  rm -rf "$TARGET/aars" "$TARGET/classes" "$TARGET/test-classes"
fi
rm -f "$STAMP"
[ -d "$TARGET/aars" ] || rm -f "$LOG"

# 1. unpack + normalize
for scope in main test; do
  for aar in $(aars_of $scope); do
    d=$TARGET/aars/$scope/$(basename "$aar" .aar)
    [ -d "$d" ] && continue
    mkdir -p "$d"; unzip -qo "$aar" -d "$d"
    [ -d "$d/res" ] || continue
    # API 31+ qualifier dirs (values-v31, color-v31) use framework resources that Android 10's framework-res lacks
    for q in "$d"/res/*-v3[1-9]*; do [ -d "$q" ] && rm -rf "$q" && echo "skipped ${q#$TARGET/aars/}" >> "$LOG"; done
    # same meaning, aapt v1 spelling:
    #   <id name="x"/>                                 -> <item type="id" name="x"/>
    #   <attr format="f" name="android:x"/> (styleable) -> <attr name="android:x"/>
    #   <dimen name="x">30%</dimen>                     -> <item name="x" type="dimen">30%</item>
    grep -rlE '<id name=|<attr format="[^"]*" name="android:|<dimen name="[^"]*">[0-9.]+%<' "$d/res" --include='*.xml' \
    | while read -r f; do
        sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g
                   s#<attr format="[^"]*" name="android:#<attr name="android:#g
                   s#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen">\2</item>#g' "$f"
        echo "rewrote ${f#$TARGET/aars/}" >> "$LOG"
      done || true
  done
done

# 2. link: app res first (with --auto-add-overlay the first -S holding a resource wins), then the main AARs' res
res_args=(); libs=()
for aar in $(aars_of main); do
  d=$TARGET/aars/main/$(basename "$aar" .aar)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  p=$(pkg_of "$d/AndroidManifest.xml")
  if [ -n "$p" ] && [ "$p" != "$APP_PKG" ]; then libs+=("$p=$d"); fi
done
# the app's feedback and rating screens use their own R class (com.sylevel.feedback.R), with the app's symbols
libs+=("com.sylevel.feedback=$BASE/src/main")
rm -rf "$GEN"; mkdir -p "$GEN"
extra=()
[ "$MODE" = full-r ] && extra=(--extra-packages "$(printf '%s\n' "${libs[@]%%=*}" | sort -u | paste -sd: -)")
# aapt v1 rejects a layout's forward reference "@id/x" to an id the same file declares later with "@+id/x":
# the AAR layouts aapt names get "@id/" -> "@+id/", then the link is retried
tries=0
until out=$(aapt package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FRAMEWORK" \
              -S "$BASE/src/main/res" "${res_args[@]}" "${extra[@]}" \
              -J "$GEN" --output-text-symbols "$TARGET" -F "$APK" 2>&1); do
  fixes=$(printf '%s\n' "$out" | sed -n "s#^\($TARGET/aars/[^:]*\.xml\):[0-9]*: error: Error: No resource found that matches the given name (at '[^']*' with value '@id/.*#\1#p" | sort -u)
  tries=$((tries + 1))
  if [ -z "$fixes" ] || [ $tries -gt 3 ]; then printf '%s\n' "$out" >&2; exit 1; fi
  for f in $fixes; do sed -i 's#"@id/#"@+id/#g' "$f"; echo "rewrote ${f#$TARGET/aars/} (forward @id)" >> "$LOG"; done
done
[ -z "$out" ] || printf '%s\n' "$out"

# 3. per-library R classes from each library's R.txt, values from target/R.txt (same ids as resources.ap_)
if [ "$MODE" != full-r ]; then
  for p in $(printf '%s\n' "${libs[@]%%=*}" | sort -u); do
    rtxt=(); for e in "${libs[@]}"; do [ "${e%%=*}" = "$p" ] && [ -f "${e#*=}/R.txt" ] && rtxt+=("${e#*=}/R.txt"); done
    out=$GEN/${p//.//}/R.java; mkdir -p "$(dirname "$out")"
    { if [ ${#rtxt[@]} -gt 0 ]; then cat "${rtxt[@]}"; else cat "$TARGET/R.txt"; fi; } | awk -v pkg="$p" '
      NR == FNR { want[$2 " " $3] = 1; next }
      ($2 " " $3) in want && !seen[$2 " " $3]++ {
        t = $2; types[t] = 1; line = $0
        if ($1 == "int[]") { sub(/^[^{]*/, "", line); body[t] = body[t] "    public static final int[] " $3 " = " line ";\n" }
        else body[t] = body[t] "    public static final int " $3 " = " $4 ";\n"
      }
      END {
        print "package " pkg ";\n\n/** Generated by scripts/android-res.sh from R.txt. */\npublic final class R {"
        for (t in types) print "  public static final class " t " {\n" body[t] "  }"
        print "}"
      }' - "$TARGET/R.txt" > "$out"
  done
fi

# 4. classes: main AARs -> target/classes (on compile and test class paths), test-only AARs -> target/test-classes
for scope in main test; do
  dest=$TARGET/classes; [ $scope = test ] && dest=$TARGET/test-classes
  mkdir -p "$dest"
  for aar in $(aars_of $scope); do
    d=$TARGET/aars/$scope/$(basename "$aar" .aar)
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$dest"; fi
    done
  done
done
echo "$STATE" > "$STAMP"
