// Stand-in for Movie of the movie-site library com.haobo.btmovieiter (shipped as a binary with the
// original app, served by no registry). Not Serializable: ARouter passes it as JSON through the
// app's SerializationService, which the checked-in Autowired class reads back.
package com.haobo.btmovieiter;

/**
 * A movie in a list: its name, the address of its detail page and its poster.
 */
public class Movie {
    private String name;
    private String detailUrl;
    private String imageUrl;

    public String getName() {
        return name;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
