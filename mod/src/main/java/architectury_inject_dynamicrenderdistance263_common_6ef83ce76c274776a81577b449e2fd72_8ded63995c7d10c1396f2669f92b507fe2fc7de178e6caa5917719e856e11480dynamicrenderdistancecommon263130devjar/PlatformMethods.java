/*
 * Reports the loader target as the fixed string "fabric", with no state or inputs.
 */
package architectury_inject_dynamicrenderdistance263_common_6ef83ce76c274776a81577b449e2fd72_8ded63995c7d10c1396f2669f92b507fe2fc7de178e6caa5917719e856e11480dynamicrenderdistancecommon263130devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
