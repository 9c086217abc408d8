/*
 * Runs the shared loader start test with the neoforge loader.
 */
package dev.welvotra.dynamicrenderdistance;

class NeoForgeStartTest extends LoaderStartTest {
    @Override
    String getLoader() {
        return "neoforge";
    }
}
