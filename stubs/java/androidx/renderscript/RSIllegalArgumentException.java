// Stand-in for androidx.renderscript (never on Maven): thrown for an argument out of range.
package androidx.renderscript;

public class RSIllegalArgumentException extends RSRuntimeException {
    public RSIllegalArgumentException(String message) {
        super(message);
    }
}
