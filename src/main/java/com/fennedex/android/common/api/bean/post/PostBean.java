/*
 * Lombok's @Data gives every field a setter and names the boolean getters isLike and isFollow, the
 * names GeneralPostAdapter calls. images may be null or empty, and the adapter hides the image in
 * both cases.
 */
package com.fennedex.android.common.api.bean.post;

import java.util.List;

import lombok.Data;

/** One post of a list: its author, text and media, and the counts and states rows patch in place. */
@Data
public class PostBean {
    private String id;
    // The author's uid.
    private String uid;
    private String nickname;
    private String avatar;
    private String content;
    private List<String> images;
    private String video;
    private String location;
    // Publish time, ms.
    private long time;
    private boolean like;
    private int likes;
    private int comments;
    // Whether the current user follows the author.
    private boolean follow;
}
