/*
 * Holds a post's id, title and picture; the title and picture are fixed at construction, while
 * post_id is a public mutable field.
 */
package com.mivanix.FeaturesZone.Wordpress.Objects;

public class ObjPost {
    public int post_id;
    private final String post_title, post_pic;

    public ObjPost(int post_id, String post_title, String post_pic) {
        this.post_id = post_id;
        this.post_title = post_title;
        this.post_pic = post_pic;
    }

    public String getPost_title() {
        return post_title;
    }

    public String getPost_pic() {
        return post_pic;
    }
}
