package com.elvivik.viral_app.comment.model;

import java.util.List;

/**
 * The class has only getters and no setters, so each list stays null unless something outside
 * these methods assigns the field. Callers must check for null before iterating.
 */
public class AppContent {

    @INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.VlW5wqYAx6BUETJmdIhMqYNJtghL08bgg7Ka.INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.hsNh7XRJbjNPH3e0UdLDBZFB479a1rX3ek8wSH6.J("categories")
    @INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.VlW5wqYAx6BUETJmdIhMqYNJtghL08bgg7Ka.INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.hsNh7XRJbjNPH3e0UdLDBZFB479a1rX3ek8wSH6.dRve2nRZet6LU9OZm6FfecCsFja6pOfkZLEeV2wZS
    private List<MediaItem> categories = null;
    @INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.VlW5wqYAx6BUETJmdIhMqYNJtghL08bgg7Ka.INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.hsNh7XRJbjNPH3e0UdLDBZFB479a1rX3ek8wSH6.J("slides")
    @INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.VlW5wqYAx6BUETJmdIhMqYNJtghL08bgg7Ka.INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.hsNh7XRJbjNPH3e0UdLDBZFB479a1rX3ek8wSH6.dRve2nRZet6LU9OZm6FfecCsFja6pOfkZLEeV2wZS
    private List<FeedEntry> slides = null;
    @INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.VlW5wqYAx6BUETJmdIhMqYNJtghL08bgg7Ka.INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.hsNh7XRJbjNPH3e0UdLDBZFB479a1rX3ek8wSH6.J("fullscreen")
    @INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.VlW5wqYAx6BUETJmdIhMqYNJtghL08bgg7Ka.INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.hsNh7XRJbjNPH3e0UdLDBZFB479a1rX3ek8wSH6.dRve2nRZet6LU9OZm6FfecCsFja6pOfkZLEeV2wZS
    private List<Post2> fullscreen = null;
    @INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.VlW5wqYAx6BUETJmdIhMqYNJtghL08bgg7Ka.INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.hsNh7XRJbjNPH3e0UdLDBZFB479a1rX3ek8wSH6.J("status")
    @INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.VlW5wqYAx6BUETJmdIhMqYNJtghL08bgg7Ka.INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.hsNh7XRJbjNPH3e0UdLDBZFB479a1rX3ek8wSH6.dRve2nRZet6LU9OZm6FfecCsFja6pOfkZLEeV2wZS
    private List<Post2> status = null;

    /**
     * Each getter returns the field itself, not a copy, so changing a returned list changes this
     * object. status and fullscreen share the Post2 type but are separate lists.
     */
    public List<Post2> getStatus() {
        return status;
    }

    public List<FeedEntry> getSlides() {
        return slides;
    }

    public List<MediaItem> getCategories() {
        return categories;
    }

    public List<Post2> getFullscreen() {
        return fullscreen;
    }
}
