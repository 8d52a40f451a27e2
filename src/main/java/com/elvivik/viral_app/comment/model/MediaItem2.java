package com.elvivik.viral_app.comment.model;

/**
 * Holds five values with getters only. No field is initialized and there is no constructor or
 * setter, so any getter may return null. id is a boxed Integer, so unboxing it to int when unset
 * throws NullPointerException.
 */
public class MediaItem2 {

    @INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.VlW5wqYAx6BUETJmdIhMqYNJtghL08bgg7Ka.INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.hsNh7XRJbjNPH3e0UdLDBZFB479a1rX3ek8wSH6.J("label")
    @INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.VlW5wqYAx6BUETJmdIhMqYNJtghL08bgg7Ka.INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.hsNh7XRJbjNPH3e0UdLDBZFB479a1rX3ek8wSH6.dRve2nRZet6LU9OZm6FfecCsFja6pOfkZLEeV2wZS
    private String label;
    /**
     * The key string here is spelled "thum" and is separate from the "image" key below. Renaming
     * the field leaves this string as it is.
     */
    @INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.VlW5wqYAx6BUETJmdIhMqYNJtghL08bgg7Ka.INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.hsNh7XRJbjNPH3e0UdLDBZFB479a1rX3ek8wSH6.J("thum")
    @INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.VlW5wqYAx6BUETJmdIhMqYNJtghL08bgg7Ka.INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.hsNh7XRJbjNPH3e0UdLDBZFB479a1rX3ek8wSH6.dRve2nRZet6LU9OZm6FfecCsFja6pOfkZLEeV2wZS
    private String thum;
    @INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.VlW5wqYAx6BUETJmdIhMqYNJtghL08bgg7Ka.INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.hsNh7XRJbjNPH3e0UdLDBZFB479a1rX3ek8wSH6.J("image")
    @INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.VlW5wqYAx6BUETJmdIhMqYNJtghL08bgg7Ka.INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.hsNh7XRJbjNPH3e0UdLDBZFB479a1rX3ek8wSH6.dRve2nRZet6LU9OZm6FfecCsFja6pOfkZLEeV2wZS
    private String image;
    @INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.VlW5wqYAx6BUETJmdIhMqYNJtghL08bgg7Ka.INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.hsNh7XRJbjNPH3e0UdLDBZFB479a1rX3ek8wSH6.J("id")
    @INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.VlW5wqYAx6BUETJmdIhMqYNJtghL08bgg7Ka.INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.hsNh7XRJbjNPH3e0UdLDBZFB479a1rX3ek8wSH6.dRve2nRZet6LU9OZm6FfecCsFja6pOfkZLEeV2wZS
    private Integer id;
    @INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.VlW5wqYAx6BUETJmdIhMqYNJtghL08bgg7Ka.INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.hsNh7XRJbjNPH3e0UdLDBZFB479a1rX3ek8wSH6.J("name")
    @INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.VlW5wqYAx6BUETJmdIhMqYNJtghL08bgg7Ka.INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.hsNh7XRJbjNPH3e0UdLDBZFB479a1rX3ek8wSH6.dRve2nRZet6LU9OZm6FfecCsFja6pOfkZLEeV2wZS
    private String name;

    public String getThum() {
        return thum;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public Integer getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

}
