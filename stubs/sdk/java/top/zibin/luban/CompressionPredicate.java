// Stand-in for Luban's CompressionPredicate (top.zibin.luban): whether a file is to be compressed.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
