package model;

/**
 * One entry of the more-apps list: its name, the banner image url and the url it opens.
 */
public class ZoneAd {
    public String name;
    public String banner;
    public String url;
}
