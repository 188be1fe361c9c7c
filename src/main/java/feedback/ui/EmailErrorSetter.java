/*
 * A one-argument Kotlin function object: invoke casts its argument to String, sets it as the
 * EditText's error and returns Unit. A non-String argument fails the cast.
 */
package feedback.ui;

import android.widget.EditText;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * Shows the email error on its field. A null value clears the error.
 */
final class EmailErrorSetter extends Lambda implements Function1 {
    final EditText field;

    EmailErrorSetter(EditText editText) {
        // Declares arity 1 to the Lambda base.
        super(1);

        field = editText;
    }

    @Override
    public Object invoke(Object obj) {
        setError((String) obj);

        return Unit.INSTANCE;
    }

    public final void setError(String str) {
        field.setError(str);
    }
}
