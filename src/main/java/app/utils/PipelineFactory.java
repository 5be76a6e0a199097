package app.utils;

/** Supplies the image pipeline's controller builder. */
public interface PipelineFactory {
}
