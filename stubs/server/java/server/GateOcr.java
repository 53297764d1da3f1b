package server;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the gateway's OCR of the security guard's pictures (registration plate, odometer):
 * reads one line of dark characters on a light ground, character by character, against the
 * characters of the stub's own type face. Pictures made by {@link #render} (the sample pictures
 * under stubs/server/pictures/ are such) read back after the app's scaling and JPEG compression;
 * any other picture reads as nothing.
 */
public final class GateOcr {

    static final String PLATE = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    static final String DIGITS = "0123456789";

    private static final Font FONT = new Font(Font.MONOSPACED, Font.BOLD, 64);
    /** A character's shape: the share of ink in each cell of a GW x GH grid over its bounding box. */
    private static final int GW = 10;
    private static final int GH = 14;
    /** Mean squared difference above which a character is not recognised. */
    private static final double LIMIT = 0.06;

    private static final Map<Character, double[]> TEMPLATES = new LinkedHashMap<>();

    private GateOcr() {
    }

    /** A PNG of the text, black on white, its characters spaced apart as on a plate. */
    public static byte[] render(String text) {
        BufferedImage probe = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
        Graphics2D pg = probe.createGraphics();
        FontMetrics fm = pg.getFontMetrics(FONT);
        pg.dispose();
        int step = fm.charWidth('M') + 16;
        BufferedImage img = new BufferedImage(step * text.length() + 80, fm.getHeight() + 60, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.setColor(Color.BLACK);
        g.setFont(FONT);
        for (int i = 0; i < text.length(); i++) {
            g.drawString(String.valueOf(text.charAt(i)), 40 + i * step, 30 + fm.getAscent());
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The characters of the alphabet read from the picture, or null when none can be read. */
    static String read(byte[] picture, String alphabet) {
        BufferedImage img;
        try {
            img = picture == null ? null : ImageIO.read(new ByteArrayInputStream(picture));
        } catch (IOException e) {
            img = null;
        }
        if (img == null) {
            return null;
        }
        boolean[][] ink = ink(img);
        if (ink == null) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        for (int[] box : characters(ink)) {
            double[] shape = shape(ink, box);
            char best = 0;
            double bestDistance = Double.MAX_VALUE;
            for (int i = 0; i < alphabet.length(); i++) {
                double d = distance(shape, template(alphabet.charAt(i)));
                if (d < bestDistance) {
                    bestDistance = d;
                    best = alphabet.charAt(i);
                }
            }
            if (bestDistance > LIMIT) {
                return null;
            }
            text.append(best);
        }
        return text.length() == 0 ? null : text.toString();
    }

    /** Ink (dark) pixels, split at the middle of the picture's lightness range; null for a flat picture. */
    private static boolean[][] ink(BufferedImage img) {
        int w = img.getWidth();
        int h = img.getHeight();
        int[][] light = new int[h][w];
        int min = 255;
        int max = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int rgb = img.getRGB(x, y);
                int l = (((rgb >> 16) & 0xff) * 299 + ((rgb >> 8) & 0xff) * 587 + (rgb & 0xff) * 114) / 1000;
                light[y][x] = l;
                min = Math.min(min, l);
                max = Math.max(max, l);
            }
        }
        if (max - min < 64) {
            return null;
        }
        int split = (min + max) / 2;
        boolean[][] ink = new boolean[h][w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                ink[y][x] = light[y][x] < split;
            }
        }
        return ink;
    }

    /** Bounding boxes {x0, y0, x1, y1} (inclusive) of the runs of columns holding ink, left to right. */
    private static List<int[]> characters(boolean[][] ink) {
        int h = ink.length;
        int w = ink[0].length;
        List<int[]> boxes = new ArrayList<>();
        int start = -1;
        for (int x = 0; x <= w; x++) {
            boolean any = false;
            for (int y = 0; x < w && y < h && !any; y++) {
                any = ink[y][x];
            }
            if (any && start < 0) {
                start = x;
            } else if (!any && start >= 0) {
                int y0 = h;
                int y1 = -1;
                for (int y = 0; y < h; y++) {
                    for (int cx = start; cx < x; cx++) {
                        if (ink[y][cx]) {
                            y0 = Math.min(y0, y);
                            y1 = Math.max(y1, y);
                        }
                    }
                }
                boxes.add(new int[]{start, y0, x - 1, y1});
                start = -1;
            }
        }
        // specks (a few pixels of noise) are not characters
        int tallest = 0;
        for (int[] b : boxes) {
            tallest = Math.max(tallest, b[3] - b[1] + 1);
        }
        List<int[]> out = new ArrayList<>();
        for (int[] b : boxes) {
            if (b[3] - b[1] + 1 >= tallest / 3) {
                out.add(b);
            }
        }
        return out;
    }

    /** The grid of ink shares over the box, then the box's width to height. */
    private static double[] shape(boolean[][] ink, int[] box) {
        int bw = box[2] - box[0] + 1;
        int bh = box[3] - box[1] + 1;
        double[] shape = new double[GW * GH + 1];
        for (int gy = 0; gy < GH; gy++) {
            for (int gx = 0; gx < GW; gx++) {
                int x0 = box[0] + gx * bw / GW;
                int x1 = Math.max(x0 + 1, box[0] + (gx + 1) * bw / GW);
                int y0 = box[1] + gy * bh / GH;
                int y1 = Math.max(y0 + 1, box[1] + (gy + 1) * bh / GH);
                int n = 0;
                int dark = 0;
                for (int y = y0; y < y1; y++) {
                    for (int x = x0; x < x1; x++) {
                        n++;
                        if (ink[y][x]) {
                            dark++;
                        }
                    }
                }
                shape[gy * GW + gx] = (double) dark / n;
            }
        }
        shape[GW * GH] = (double) bw / bh;
        return shape;
    }

    private static double distance(double[] a, double[] b) {
        double sum = 0;
        for (int i = 0; i < GW * GH; i++) {
            sum += (a[i] - b[i]) * (a[i] - b[i]);
        }
        double aspect = a[GW * GH] - b[GW * GH];
        return sum / (GW * GH) + aspect * aspect / 4;
    }

    private static synchronized double[] template(char c) {
        return TEMPLATES.computeIfAbsent(c, k -> {
            try {
                boolean[][] ink = ink(ImageIO.read(new ByteArrayInputStream(render(String.valueOf(k)))));
                return shape(ink, characters(ink).get(0));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
