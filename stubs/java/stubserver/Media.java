// Part of the stand-in for the app's server (not available here): the files it makes.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Part of the stand-in for the app's server (see StubServer): the files and encodings it makes
 * itself, written by hand so nothing beyond the JDK is needed (no AWT, which a test JVM may lack).
 * A plain PNG (slide images), a one-page PDF (waybills) and Google's encoded polyline (routes).
 */
final class Media {

    private Media() {
    }

    // ------------------------------------------------------------------ PNG

    /** An RGB PNG of the given size: background colour with diagonal stripes (colours "RRGGBB"). */
    static byte[] png(int width, int height, String background, String stripe) {
        int bg = Integer.parseInt(background, 16), st = Integer.parseInt(stripe, 16);
        byte[] raw = new byte[height * (1 + width * 3)];
        int i = 0;
        for (int y = 0; y < height; y++) {
            raw[i++] = 0; // filter type: none
            for (int x = 0; x < width; x++) {
                int c = ((x + y) / 24) % 4 == 0 ? st : bg;
                raw[i++] = (byte) (c >> 16);
                raw[i++] = (byte) (c >> 8);
                raw[i++] = (byte) c;
            }
        }
        Deflater deflater = new Deflater(9);
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
        deflater.end();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] ihdr = new byte[13];
        putInt(ihdr, 0, width);
        putInt(ihdr, 4, height);
        ihdr[8] = 8;  // bit depth
        ihdr[9] = 2;  // colour type RGB
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] len = new byte[4];
        putInt(len, 0, data.length);
        out.writeBytes(len);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] c = new byte[4];
        putInt(c, 0, (int) crc.getValue());
        out.writeBytes(c);
    }

    private static void putInt(byte[] b, int off, int v) {
        b[off] = (byte) (v >>> 24);
        b[off + 1] = (byte) (v >>> 16);
        b[off + 2] = (byte) (v >>> 8);
        b[off + 3] = (byte) v;
    }

    // ------------------------------------------------------------------ PDF

    /**
     * A one-page PDF (A4) with a title and lines of text in Helvetica. Helvetica has no Persian
     * glyphs, so the visible lines carry a Latin transliteration; the exact Unicode text goes
     * into the document information (Title, Subject, Keywords) as UTF-16, which viewers show.
     */
    static byte[] pdf(String title, List<String> lines, String subject) {
        StringBuilder content = new StringBuilder("BT /F1 18 Tf 50 790 Td (")
                .append(pdfText(latin(title))).append(") Tj ET\n");
        int y = 750;
        for (String line : lines) {
            content.append("BT /F1 11 Tf 50 ").append(y).append(" Td (")
                    .append(pdfText(latin(line))).append(") Tj ET\n");
            y -= 20;
        }
        String stream = content.toString();
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [3 0 R] /Count 1 >>");
        objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] "
                + "/Resources << /Font << /F1 5 0 R >> >> /Contents 4 0 R >>");
        objects.add("<< /Length " + stream.length() + " >>\nstream\n" + stream + "endstream");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        objects.add("<< /Title " + utf16(title) + " /Subject " + utf16(subject)
                + " /Keywords " + utf16(String.join(" | ", lines)) + " /Producer (stubserver) >>");

        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.size()];
        for (int i = 0; i < objects.size(); i++) {
            offsets[i] = pdf.length(); // all ASCII, so chars == bytes
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format("%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1)
                .append(" /Root 1 0 R /Info 6 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private static String pdfText(String s) {
        return s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    private static String utf16(String s) {
        StringBuilder hex = new StringBuilder("<FEFF");
        for (byte b : s.getBytes(StandardCharsets.UTF_16BE)) hex.append(String.format("%02X", b));
        return hex.append('>').toString();
    }

    private static final String FA = "آابپتثجچحخدذرزژسشصضطظعغفقکگلمنوهیيكةأإؤئ۰۱۲۳۴۵۶۷۸۹٠١٢٣٤٥٦٧٨٩،";
    private static final String[] LATIN = {"A", "a", "b", "p", "t", "s", "j", "ch", "h", "kh", "d", "z",
            "r", "z", "zh", "s", "sh", "s", "z", "t", "z", "'", "gh", "f", "gh", "k", "g", "l", "m", "n",
            "v", "h", "i", "i", "k", "h", "a", "e", "o", "e", "0", "1", "2", "3", "4", "5", "6", "7", "8",
            "9", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", ","};

    /** Persian letters and digits to Latin letters; other non-ASCII characters become '?'. */
    static String latin(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            int k = FA.indexOf(c);
            if (k >= 0) b.append(LATIN[k]);
            else if (c == '\u200c') b.append('-'); // zero-width non-joiner
            else if (c >= 32 && c < 127) b.append(c);
            else b.append('?');
        }
        return b.toString();
    }

    // ------------------------------------------------------------------ polyline

    /** Google's encoded polyline (1e-5 precision) of {lat, lng} points. */
    static String encodePolyline(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long prevLat = 0, prevLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encodeValue(lat - prevLat, out);
            encodeValue(lng - prevLng, out);
            prevLat = lat;
            prevLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long v, StringBuilder out) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }
}
