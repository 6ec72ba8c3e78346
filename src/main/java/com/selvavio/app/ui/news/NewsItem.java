/*
 * Mutable holder for one RSS entry; pubDate stays null when pubDateStr does not parse.
 */
package com.selvavio.app.ui.news;

import java.util.Date;

public class NewsItem {
    public String title;
    public String description;
    public String link;
    public String pubDateStr;
    public Date   pubDate;
    public String source;
}
