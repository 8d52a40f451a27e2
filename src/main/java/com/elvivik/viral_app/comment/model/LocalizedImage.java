package com.elvivik.viral_app.comment.model;

public class LocalizedImage {

    @INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.VlW5wqYAx6BUETJmdIhMqYNJtghL08bgg7Ka.INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.hsNh7XRJbjNPH3e0UdLDBZFB479a1rX3ek8wSH6.J("image")
    @INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.VlW5wqYAx6BUETJmdIhMqYNJtghL08bgg7Ka.INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.hsNh7XRJbjNPH3e0UdLDBZFB479a1rX3ek8wSH6.dRve2nRZet6LU9OZm6FfecCsFja6pOfkZLEeV2wZS
    private String image;
    @INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.VlW5wqYAx6BUETJmdIhMqYNJtghL08bgg7Ka.INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.hsNh7XRJbjNPH3e0UdLDBZFB479a1rX3ek8wSH6.J("id")
    @INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.VlW5wqYAx6BUETJmdIhMqYNJtghL08bgg7Ka.INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.hsNh7XRJbjNPH3e0UdLDBZFB479a1rX3ek8wSH6.dRve2nRZet6LU9OZm6FfecCsFja6pOfkZLEeV2wZS
    private Integer id;
    @INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.VlW5wqYAx6BUETJmdIhMqYNJtghL08bgg7Ka.INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.hsNh7XRJbjNPH3e0UdLDBZFB479a1rX3ek8wSH6.J("language")
    @INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.VlW5wqYAx6BUETJmdIhMqYNJtghL08bgg7Ka.INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.hsNh7XRJbjNPH3e0UdLDBZFB479a1rX3ek8wSH6.dRve2nRZet6LU9OZm6FfecCsFja6pOfkZLEeV2wZS
    private String language;

    /**
     * enabled is the only field without annotations. It starts false, and only setEnabled changes
     * it.
     */
    private boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    public boolean isEnabled() {
        return enabled;
    }
    public String getLanguage() {
        return language;
    }
    /**
     * id is a boxed Integer and may be null; unboxing it to int then throws NullPointerException.
     */
    public Integer getId() {
        return id;
    }
    public String getImage() {
        return image;
    }

}
