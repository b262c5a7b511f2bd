/*
 * Keeps ESC/POS printer command byte sequences as shared constants, each built once in the static
 * initializer.
 */
package printer;

public abstract class EscPosCommands {
    public static final byte[] cancelChineseMode;
    public static final byte[][] fontSizeCommands;
    public static final byte[] selectCodePage;

    static {
        // FS . : cancel Chinese character mode
        cancelChineseMode = new byte[]{28, 46};
        // ESC t 16: select character code table 16
        selectCodePage = new byte[]{27, 116, 16};
        // GS ! n: character size, ESC M n: character font
        fontSizeCommands = new byte[][]{new byte[]{29, 33, 0}, new byte[]{27, 77, 1}, new byte[]{27, 77, 0}, new byte[]{29, 33, 17}, new byte[]{29, 33, 34}, new byte[]{29, 33, 51}};
    }
}
