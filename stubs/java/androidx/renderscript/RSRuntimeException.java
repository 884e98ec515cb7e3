// Stand-in for androidx.renderscript (never on Maven): the support library's own runtime exception.
package androidx.renderscript;

public class RSRuntimeException extends RuntimeException {
    public RSRuntimeException(String message) {
        super(message);
    }
}
