package data;

/** The buffer an EditorState holds. */
public class RankListResponse {
}
