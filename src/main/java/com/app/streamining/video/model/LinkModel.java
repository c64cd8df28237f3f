/*
 * Holds one history entry (name, link, date-time text and image string) as a SugarRecord, which
 * makes it storable in the database; HistoryAdapter reads these values to draw a row and expects
 * datet to hold at least four whitespace-separated tokens.
 */
package com.app.streamining.video.model;

import com.orm.SugarRecord;

public class LinkModel extends SugarRecord {
    private String name;

    private String datet;

    private String imgbitmap;

    private String link;

    public String getDatet() {
        return datet;
    }

    public String getImgbitmap() {
        return imgbitmap;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public void setDatet(String datet) {
        this.datet = datet;
    }

    public void setImgbitmap(String imgbitmap) {
        this.imgbitmap = imgbitmap;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }
}
