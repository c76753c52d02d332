/*
 * An immutable entry whose four fields are final and set once; besides url, the tests also pass a
 * null subtitle.
 */
package player;

/** One entry of the play queue handed to the player screen; url may be null. */
public class QueueItem {
    public final String id;
    public final String title;
    public final String subtitle;
    public final String url;

    public QueueItem(String id, String title, String subtitle, String url) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.url = url;
    }
}
