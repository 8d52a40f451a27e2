package com.elvivik.viral_app.comment.model;

/**
 * Every field is a String, including amount and points. Callers needing numbers must parse them
 * and handle null or non-numeric text.
 */
public class Reward {

    /**
     * The key in each field's first annotation equals the field name. Renaming a field leaves that
     * key unchanged.
     */
    @INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.VlW5wqYAx6BUETJmdIhMqYNJtghL08bgg7Ka.INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.hsNh7XRJbjNPH3e0UdLDBZFB479a1rX3ek8wSH6.J("created")
    @INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.VlW5wqYAx6BUETJmdIhMqYNJtghL08bgg7Ka.INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.hsNh7XRJbjNPH3e0UdLDBZFB479a1rX3ek8wSH6.dRve2nRZet6LU9OZm6FfecCsFja6pOfkZLEeV2wZS
    private String created;

    @INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.VlW5wqYAx6BUETJmdIhMqYNJtghL08bgg7Ka.INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.hsNh7XRJbjNPH3e0UdLDBZFB479a1rX3ek8wSH6.J("image")
    @INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.VlW5wqYAx6BUETJmdIhMqYNJtghL08bgg7Ka.INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.hsNh7XRJbjNPH3e0UdLDBZFB479a1rX3ek8wSH6.dRve2nRZet6LU9OZm6FfecCsFja6pOfkZLEeV2wZS
    private String image;

    @INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.VlW5wqYAx6BUETJmdIhMqYNJtghL08bgg7Ka.INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.hsNh7XRJbjNPH3e0UdLDBZFB479a1rX3ek8wSH6.J("amount")
    @INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.VlW5wqYAx6BUETJmdIhMqYNJtghL08bgg7Ka.INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.hsNh7XRJbjNPH3e0UdLDBZFB479a1rX3ek8wSH6.dRve2nRZet6LU9OZm6FfecCsFja6pOfkZLEeV2wZS
    private String amount;

    @INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.VlW5wqYAx6BUETJmdIhMqYNJtghL08bgg7Ka.INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.hsNh7XRJbjNPH3e0UdLDBZFB479a1rX3ek8wSH6.J("label")
    @INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.VlW5wqYAx6BUETJmdIhMqYNJtghL08bgg7Ka.INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.hsNh7XRJbjNPH3e0UdLDBZFB479a1rX3ek8wSH6.dRve2nRZet6LU9OZm6FfecCsFja6pOfkZLEeV2wZS
    private String label;

    @INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.VlW5wqYAx6BUETJmdIhMqYNJtghL08bgg7Ka.INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.hsNh7XRJbjNPH3e0UdLDBZFB479a1rX3ek8wSH6.J("points")
    @INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.VlW5wqYAx6BUETJmdIhMqYNJtghL08bgg7Ka.INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.hsNh7XRJbjNPH3e0UdLDBZFB479a1rX3ek8wSH6.dRve2nRZet6LU9OZm6FfecCsFja6pOfkZLEeV2wZS
    private String points;

    /**
     * These getters have no defaults, so any field never assigned returns null.
     */
    public String getPoints() {
        return points;
    }

    public String getLabel() {
        return label;
    }

    public String getImage() {
        return image;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreated() {
        return created;
    }
}
