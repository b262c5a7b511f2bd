/*
 * Keeps ESC/POS printer command byte sequences as shared constants, each built once in the static
 * initializer.
 */
package printer;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

public abstract class EscPosCommands {
    public static final byte[] cancelChineseMode;
    public static final byte[][] fontSizeCommands;
    public static final byte[] selectCodePage;

    static {
        Charset charset = Charsets.UTF_8;
        "\n".getBytes(charset);
        // FS . : cancel Chinese character mode
        byte[] cancelChinese = new byte[2];
        cancelChinese[0] = 28;
        cancelChinese[1] = 46;
        cancelChineseMode = cancelChinese;
        // ESC t 16: select character code table 16
        byte[] codePage = new byte[3];
        codePage[0] = 27;
        codePage[1] = 116;
        codePage[2] = 16;
        selectCodePage = codePage;
        // GS ! n: character size, ESC M n: character font
        byte[][] sizes = {new byte[]{29, 33, 0}, new byte[]{27, 77, 1}, new byte[]{27, 77, 0}, new byte[]{29, 33, 17}, new byte[]{29, 33, 34}, new byte[]{29, 33, 51}};
        fontSizeCommands = sizes;
    }
}
