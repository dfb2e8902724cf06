// Stub server (stand-in for the app's backend): the PNG images it hands out.
package stubserver;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Random;

/** PNGs the server hands out: picture codes and plain images for ads, columns and products. */
final class Images {
    private Images() {}

    /** One solid shape in a colour taken from the name, so different images look different. */
    static byte[] solid(String name) {
        BufferedImage img = new BufferedImage(96, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.55f, 0.9f));
        g.fillRect(0, 0, 96, 48);
        g.setColor(Color.WHITE);
        g.fillOval(36, 12, 24, 24);
        g.dispose();
        return png(img);
    }

    /** The digits drawn as seven-segment figures over a few noise lines (no fonts needed). */
    static byte[] captcha(String digits) {
        int[] seg = {0x3f, 0x06, 0x5b, 0x4f, 0x66, 0x6d, 0x7d, 0x07, 0x7f, 0x6f};
        BufferedImage img = new BufferedImage(24 * digits.length() + 16, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF2F4F8));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        Random r = new Random(digits.hashCode());
        g.setColor(new Color(0xB0B8C8));
        for (int i = 0; i < 5; i++) g.drawLine(r.nextInt(img.getWidth()), r.nextInt(44), r.nextInt(img.getWidth()), r.nextInt(44));
        g.setColor(new Color(0x1F4FA0));
        for (int k = 0; k < digits.length(); k++) {
            int m = seg[digits.charAt(k) - '0'], x = 10 + 24 * k, y = 6 + r.nextInt(4);
            if ((m & 1) != 0) g.fillRect(x + 2, y, 12, 3);          // a
            if ((m & 2) != 0) g.fillRect(x + 14, y + 2, 3, 14);     // b
            if ((m & 4) != 0) g.fillRect(x + 14, y + 17, 3, 14);    // c
            if ((m & 8) != 0) g.fillRect(x + 2, y + 30, 12, 3);     // d
            if ((m & 16) != 0) g.fillRect(x - 1, y + 17, 3, 14);    // e
            if ((m & 32) != 0) g.fillRect(x - 1, y + 2, 3, 14);     // f
            if ((m & 64) != 0) g.fillRect(x + 2, y + 15, 12, 3);    // g
        }
        g.dispose();
        return png(img);
    }

    private static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
