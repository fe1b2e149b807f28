// Stands in for the app's backend: the image host's pictures (gesture samples drawn in code, small copies of uploads).
package backend;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

final class Images {
    private static final Map<Integer, byte[]> GESTURES = new ConcurrentHashMap<>();

    private Images() {
    }

    /** Gesture sample n (1..20): a pose card, its colour and its count of raised "fingers" drawn from n. */
    static byte[] gesture(int n) {
        return GESTURES.computeIfAbsent(n, k -> {
            BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setColor(Color.getHSBColor(k / 20f, 0.45f, 0.95f));
            g.fillRect(0, 0, 240, 240);
            g.setColor(new Color(250, 224, 196));
            g.fillOval(70, 40, 100, 100);                       // face
            g.fillRoundRect(60, 150, 120, 90, 40, 40);           // shoulders
            int fingers = (k - 1) % 5 + 1, side = k <= 10 ? 0 : 1; // hand up on the left (1-10) or the right (11-20)
            int hx = side == 0 ? 20 : 170;
            g.fillRoundRect(hx, 120, 50, 50, 16, 16);
            for (int i = 0; i < fingers; i++) g.fillRoundRect(hx + 2 + i * 10, 80, 8, 44, 8, 8);
            g.setColor(Color.DARK_GRAY);
            g.fillOval(98, 78, 10, 10);
            g.fillOval(132, 78, 10, 10);
            g.drawArc(100, 90, 40, 30, 200, 140);
            g.dispose();
            return jpeg(img);
        });
    }

    /** A copy at most 160 px wide or high; data that is not an image is served as it is. */
    static byte[] small(byte[] data) {
        try {
            BufferedImage src = ImageIO.read(new ByteArrayInputStream(data));
            if (src == null) return data;
            double scale = Math.min(1.0, 160.0 / Math.max(src.getWidth(), src.getHeight()));
            int w = Math.max(1, (int) (src.getWidth() * scale)), h = Math.max(1, (int) (src.getHeight() * scale));
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            g.drawImage(src, 0, 0, w, h, null);
            g.dispose();
            return jpeg(img);
        } catch (IOException e) {
            return data;
        }
    }

    static byte[] jpeg(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "jpg", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
