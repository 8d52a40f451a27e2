/*
 * Checks two things: that Gson maps a post's JSON keys onto Post's getters, and that Stopwatch
 * counts only the time between start and stop.
 */
package com.elvivik.viral_app.model;

import static org.junit.Assert.assertEquals;

import com.elvivik.viral_app.comment.model.Stopwatch;
import com.google.gson.Gson;

import org.junit.Test;

public class ModelsTest {

    @Test
    public void postMapsItsJsonKeys() {
        // The JSON keys differ from the getter names (user becomes author, woow becomes the wow
        // count, comments becomes the comment count), so this guards the field mapping. A post of
        // kind video is expected to take span 2.
        Post post = new Gson().fromJson(
                "{\"id\":5,\"user\":\"ana\",\"userid\":9,\"woow\":3,\"like\":4,\"comments\":2,\"kind\":\"video\"}",
                Post.class);
        assertEquals(Integer.valueOf(5), post.getPostId());
        assertEquals("ana", post.getAuthor());
        assertEquals(Integer.valueOf(9), post.getUserId());
        assertEquals(Integer.valueOf(3), post.getWowCount());
        assertEquals(Integer.valueOf(4), post.getLikeCount());
        assertEquals(Integer.valueOf(2), post.getCommentCount());
        assertEquals("video", post.getKind());
        assertEquals(2, post.getSpanCount());
    }

    @Test
    public void stopwatchAddsUpRunningTimeOnly() throws InterruptedException {
        Stopwatch stopwatch = new Stopwatch();
        stopwatch.start();
        Thread.sleep(600);
        stopwatch.stop();
        Thread.sleep(1000);
        stopwatch.start();
        Thread.sleep(600);
        stopwatch.stop();
        // Running time is 600 + 600 = 1200 ms, which gives 1 second. If the 1000 ms pause had been
        // counted, the 2200 ms total would give 2.
        assertEquals(1, stopwatch.getElapsedSeconds());
    }
}
