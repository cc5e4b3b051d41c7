// Stand-in for the equation-editor engine's product information (package webeq3): -1 until set.
package webeq3.util;

public class DSIProductInfo {
    private static int product = -1;

    public static int getProduct() {
        return product;
    }

    public static void setVersionInfo(int newProduct, int newVersion) {
        product = newProduct;
    }
}
