/*
 * Runs the shared loader start test with the forge loader.
 */
package dev.welvotra.dynamicrenderdistance;

class ForgeStartTest extends LoaderStartTest {
    @Override
    String getLoader() {
        return "forge";
    }
}
