// Stand-in for a staggered grid layout's cached full-span item
package recycler;

public class SpanItem {
    public int position;
}
