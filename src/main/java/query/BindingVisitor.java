/*
 * Receives a statement's arguments one typed value at a time and is closed after binding. close is
 * redeclared without IOException, so callers need no checked catch.
 */
package query;

import java.io.Closeable;

/**
 * Takes the arguments of a statement, by 1-based index.
 */
public interface BindingVisitor extends Closeable {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);

    @Override
    void close();
}
