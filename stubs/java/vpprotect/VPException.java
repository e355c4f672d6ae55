// Stand-in for the VPProtect card-encryption SDK's error (see VPProtect).
package vpprotect;

public class VPException extends Exception {
    public VPException(String message) {
        super(message);
    }
}
