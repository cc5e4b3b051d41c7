// Stand-in for the equation-editor engine's packed image data (package webeq3). It decodes
// nothing: the packed ints are left as they are, and getImage gives a blank placeholder.
package webeq3.symfonts;

import java.awt.Image;
import java.awt.image.BufferedImage;

public class GIFData {
    public void setInts(int[] data, int numBytes) {
    }

    public Image getImage() {
        return new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB);
    }
}
