package app.update;

public interface UpdateHost{}
