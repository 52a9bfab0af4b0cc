// Stand-in for the vendor analytics SDK's error for an event it refuses.
package alex.errors;

public class ValidationException extends IllegalArgumentException {
    public ValidationException(String message) {
        super(message);
    }
}
