// Stand-in for the movie-site library com.haobo.btmovieiter (served by no registry, and its site is
// out of reach): a small working replacement that searches, lists and details the catalogue
// catalog.json beside this file, read from the class path. No network.
package com.haobo.btmovieiter;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CatalogMovieInter implements MovieInter {
    private static final int PAGE_SIZE = 10;

    private final List<Entry> entries;

    public CatalogMovieInter() {
        InputStream in = CatalogMovieInter.class.getResourceAsStream("catalog.json");
        if (in == null) {
            throw new IllegalStateException("catalog.json is not on the class path");
        }
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            entries = new Gson().fromJson(reader, Catalog.class).movies;
        } catch (IOException e) {
            throw new IllegalStateException("cannot read catalog.json", e);
        }
    }

    /**
     * Case-insensitive match of key within the name; pages of 10, page 1 first; past the last page
     * the list is empty.
     */
    @Override
    public List<Movie> searchMovie(String key, int page) {
        String needle = key == null ? "" : key.trim().toLowerCase(Locale.ROOT);
        List<Movie> found = new ArrayList<>();
        for (Entry entry : entries) {
            if (entry.movie.getName().toLowerCase(Locale.ROOT).contains(needle)) {
                found.add(entry.movie);
            }
        }
        int from = (page - 1) * PAGE_SIZE;
        if (page < 1 || from >= found.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(found.subList(from, Math.min(from + PAGE_SIZE, found.size())));
    }

    @Override
    public List<Movie> getFindMovie() {
        List<Movie> popular = new ArrayList<>();
        for (Entry entry : entries) {
            if (entry.popular) {
                popular.add(entry.movie);
            }
        }
        return popular;
    }

    @Override
    public MovieDetail getMovieDetail(String detailUrl) {
        for (Entry entry : entries) {
            if (entry.movie.getDetailUrl().equals(detailUrl)) {
                return entry.detail;
            }
        }
        return null;
    }

    private static class Catalog {
        List<Entry> movies;
    }

    /**
     * A catalogue row: the movie, whether the site lists it as popular, and its detail page (absent
     * for a movie whose page the site no longer has).
     */
    private static class Entry {
        Movie movie;
        boolean popular;
        MovieDetail detail;
    }
}
