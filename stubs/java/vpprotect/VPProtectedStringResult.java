// Stand-in for the VPProtect card-encryption SDK's string result (see VPProtect).
package vpprotect;

public class VPProtectedStringResult {
}
