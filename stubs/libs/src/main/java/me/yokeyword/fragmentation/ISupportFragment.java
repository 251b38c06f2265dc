/* Stand-in for Fragmentation (me.yokeyword.fragmentation): a fragment that SupportActivity can load, show and hide. */
package me.yokeyword.fragmentation;

public interface ISupportFragment {
}
