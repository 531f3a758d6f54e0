// Stand-in for ButterKnife 8's Unbinder: part of the one runtime in this folder that serves both the 7-style
// ($$ViewBinder) and 8-style (_ViewBinding) generated binders of this tree; no single published jar serves both.
package butterknife;

public interface Unbinder {
    void unbind();
}
