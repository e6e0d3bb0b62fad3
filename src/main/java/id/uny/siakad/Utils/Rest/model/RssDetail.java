package id.uny.siakad.Utils.Rest.model;

/**
 * One news item in full, read from the same keys as a list item; its description is HTML.
 */
public class RssDetail extends RssModel {
}
