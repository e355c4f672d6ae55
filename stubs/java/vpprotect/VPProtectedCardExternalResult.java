// Stand-in for the VPProtect card-encryption SDK's external card result (see VPProtect).
package vpprotect;

public class VPProtectedCardExternalResult {
}
