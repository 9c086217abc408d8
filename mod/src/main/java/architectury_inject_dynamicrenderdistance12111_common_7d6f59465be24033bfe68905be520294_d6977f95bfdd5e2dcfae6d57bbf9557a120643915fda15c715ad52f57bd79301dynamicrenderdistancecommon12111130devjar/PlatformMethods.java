/*
 * Supplies a fixed platform target name: getCurrentTarget returns the constant string "neoforge"
 * with no state or lookup.
 */
package architectury_inject_dynamicrenderdistance12111_common_7d6f59465be24033bfe68905be520294_d6977f95bfdd5e2dcfae6d57bbf9557a120643915fda15c715ad52f57bd79301dynamicrenderdistancecommon12111130devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "neoforge";
    }
}
