// Stand-in for the recognition and counting services: answers computed from the uploaded image (base64 JPEG body).
package app.server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.ArrayDeque;
import java.util.Base64;

import javax.imageio.ImageIO;

import app.autostart.util.Strings;

final class ScanHandlers {
    private static final String[] NAMES = {"black", "white", "gray", "red", "orange", "yellow", "green", "cyan", "blue", "purple"};

    static BufferedImage image(LocalServer.Req req) throws Exception {
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(req.body.trim())));
        if (img == null) throw new LocalServer.Refused(400, "not an image");
        return img;
    }

    /** Recognition: the image's main colours are the matches, each scored by its share of the pixels (the words, the landmark, the wine: the colours too). */
    static String recognize(LocalServer.Req req) throws Exception {
        BufferedImage img = image(req);
        int[] counts = new int[NAMES.length];
        int total = img.getWidth() * img.getHeight();
        for (int y = 0; y < img.getHeight(); y++)
            for (int x = 0; x < img.getWidth(); x++) counts[colour(img.getRGB(x, y))]++;
        JSONArray result = new JSONArray();
        for (int i = 0; i < NAMES.length; i++) {
            if (counts[i] == 0) continue;
            double score = Math.round(counts[i] * 1000.0 / total) / 1000.0;
            result.put(new JSONObject().put("keyword", NAMES[i]).put("name", NAMES[i]).put("root", "colour")
                    .put("score", score).put("probability", score)
                    .put("location", new JSONObject().put("left", 0).put("top", 0).put("width", img.getWidth()).put("height", img.getHeight())));
        }
        JSONObject out = new JSONObject().put("log_id", System.nanoTime()).put("result_num", result.length());
        String type = String.valueOf(req.query.get("type"));
        JSONObject top = new JSONObject().put("keyword", "").put("score", 0);
        for (int i = 0; i < result.length(); i++)
            if (result.getJSONObject(i).getDouble("score") > top.getDouble("score")) top = result.getJSONObject(i);
        if (type.equals("TYPE_RED_WINE"))
            return out.put("result", new JSONObject().put("wineNameCn", top.getString("keyword")).put("countryCn", "")).toString();
        if (type.equals("TYPE_COMMON_SIGN"))
            return out.put("result", new JSONObject().put("landmark", top.getString("keyword"))).toString();
        if (type.startsWith("TYPE_WORD")) {
            JSONArray words = new JSONArray();
            for (int i = 0; i < result.length(); i++) words.put(new JSONObject().put("words", result.getJSONObject(i).getString("keyword")));
            return out.put("words_result", words).put("words_result_num", words.length()).toString();
        }
        return out.put("result", result).toString();
    }

    /** Counting: each dark blob (8-connected, at least 0.05% of the image) is one object; its box is [left, top, right, bottom]. */
    static String count(LocalServer.Req req) throws Exception {
        BufferedImage img = image(req);
        int w = img.getWidth(), h = img.getHeight(), min = Math.max(4, w * h / 2000);
        boolean[] seen = new boolean[w * h];
        JSONArray boxes = new JSONArray();
        ArrayDeque<Integer> queue = new ArrayDeque<>();
        for (int start = 0; start < w * h; start++) {
            if (seen[start] || !dark(img.getRGB(start % w, start / w))) continue;
            int l = w, t = h, r = 0, b = 0, n = 0;
            seen[start] = true;
            queue.add(start);
            while (!queue.isEmpty()) {
                int p = queue.poll(), x = p % w, y = p / w;
                n++;
                l = Math.min(l, x); r = Math.max(r, x); t = Math.min(t, y); b = Math.max(b, y);
                for (int dy = -1; dy <= 1; dy++)
                    for (int dx = -1; dx <= 1; dx++) {
                        int nx = x + dx, ny = y + dy, q = ny * w + nx;
                        if (nx >= 0 && ny >= 0 && nx < w && ny < h && !seen[q] && dark(img.getRGB(nx, ny))) {
                            seen[q] = true;
                            queue.add(q);
                        }
                    }
            }
            if (n >= min) boxes.put(new JSONArray().put(l).put(t).put(r + 1).put(b + 1));
        }
        return new JSONObject().put(Strings.decode(""), boxes).toString();
    }

    private static boolean dark(int rgb) {
        return luma(rgb) < 90;
    }

    private static int luma(int rgb) {
        return (((rgb >> 16) & 255) * 299 + ((rgb >> 8) & 255) * 587 + (rgb & 255) * 114) / 1000;
    }

    private static int colour(int rgb) {
        float[] hsb = java.awt.Color.RGBtoHSB((rgb >> 16) & 255, (rgb >> 8) & 255, rgb & 255, null);
        if (hsb[2] < 0.2f) return 0;
        if (hsb[1] < 0.15f) return hsb[2] > 0.85f ? 1 : 2;
        float deg = hsb[0] * 360;
        return deg < 15 || deg >= 330 ? 3 : deg < 40 ? 4 : deg < 70 ? 5 : deg < 160 ? 6 : deg < 200 ? 7 : deg < 260 ? 8 : 9;
    }
}
