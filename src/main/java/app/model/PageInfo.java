/*
 * Mutable holder for a page's title, subtitle and description, all empty by default.
 */
package app.model;

public final class PageInfo {
    public static final PageInfo DEFAULT = new PageInfo();
    public String description = "";
    public String subtitle = "";
    public String title = "";
}
