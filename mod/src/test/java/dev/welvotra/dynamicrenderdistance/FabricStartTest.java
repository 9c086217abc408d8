/*
 * Runs the shared loader start test with the fabric loader.
 */
package dev.welvotra.dynamicrenderdistance;

class FabricStartTest extends LoaderStartTest {
    @Override
    String getLoader() {
        return "fabric";
    }
}
