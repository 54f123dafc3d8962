// Stand-in for a list layout library's item view holder
package recycler;

public class ItemHolder {
}
