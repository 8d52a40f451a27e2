/*
 * Times wall-clock runs across repeated start and stop calls, keeping a total and reporting it in
 * whole seconds.
 */
package com.elvivik.viral_app.comment.model;

public class Stopwatch {

    private long startTime = 0;
    private long stopTime = 0;
    /**
     * Total of finished runs; never reset, so a later start resumes counting.
     */
    private long elapsedMillis = 0;
    private boolean running = false;

    public void start() {
        if (!running) {
            startTime = System.currentTimeMillis();
            running = true;
        }
    }

    public long getElapsedSeconds() {
        long elapsedSeconds;

        if (running) {
            // Division truncates, so 1999 ms reads as 1 second.
            elapsedSeconds = (System.currentTimeMillis() - startTime + elapsedMillis) / 1000;
        } else {
            elapsedSeconds = elapsedMillis / 1000;
        }

        return elapsedSeconds;
    }

    public void stop() {
        if (running) {
            stopTime = System.currentTimeMillis();
            running = false;
            elapsedMillis += stopTime - startTime;
        }
    }
}
