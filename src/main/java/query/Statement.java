/*
 * Pairs SQL text with bindTo, which pushes each argument onto a BindingVisitor.
 */
package query;

/**
 * SQL with its arguments, which it binds onto a visitor.
 */
public interface Statement {
    String getSql();

    void bindTo(BindingVisitor visitor);
}
