// Stand-in for a list layout library's item animator holder info
package support;

public class HolderInfo {
}
