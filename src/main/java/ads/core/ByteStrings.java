package ads.core;

import java.nio.charset.StandardCharsets;

public final class ByteStrings {
    // XORs data in place with the repeating key and decodes the result as UTF-8
    public static String xorDecode(byte[] data, byte[] proc) {
        int i = 0;
        int k = 0;
        int n = data.length, m = proc.length;
        while (i < n) {
            if (k >= m) k = 0;
            data[i] = (byte) (data[i] ^ proc[k]);
            ++i;
            ++k;
        }
        return new String(data, StandardCharsets.UTF_8);
    }
}
