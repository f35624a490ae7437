/**
 * Holds one key and its free-text comment and renders the pair as an XHTML fragment: a bold title
 * block with the key, then a smaller block with the comment. Before output, the comment is trimmed
 * and passed through a chain of single-character replacements. These turn markup characters,
 * quotes, German umlauts and sharp s into entities, and line breaks into br tags.
 */
public class EffiComment {
  private String key     = "";
  private String comment = "";
  //----------------------------------------------------------------------------
  public EffiComment(String k, String c) {
    key     = k;
    comment = c;
  }
  //----------------------------------------------------------------------------
  public String getComment() {
    return comment;
  }
  //----------------------------------------------------------------------------  
  public void setComment(String c) {
    comment = c;
  }
  //----------------------------------------------------------------------------  
  public String getKey() {
    return key;
  }
  //----------------------------------------------------------------------------
  private String substituteString(String content, char c, String s) {
    String result = "";
    int pos       = content.indexOf(c);
    while (pos>=0) {
      result  = result + content.substring(0, pos) + s;
      content = content.substring(pos+1);
      pos     = content.indexOf(c);
    }
    // Appends whatever follows the last match, or the whole input when c never occurred.
    result = result + content;
    return result;
  }
  private String substituteReturn(String content) {
    return substituteString(content, '\n', "<br/>");
  }
  private String substituteLT(String content) {
    return substituteString(content, '<', "&lt;");
  }
  private String substituteGT(String content) {
    return substituteString(content, '>', "&gt;");
  }
  private String substituteAMP(String content) {
    return substituteString(content, '&', "&amp;");
  }
  private String substituteQUOT(String content) {
    return substituteString(content, '"', "&quot;");
  }
  private String substituteAPOS(String content) {
    return substituteString(content, '\'', "&apos;");
  }
  private String substituteae(String content) {
    return substituteString(content, 'ä', "&auml;");
  }
  private String substituteoe(String content) {
    return substituteString(content, 'ö', "&ouml;");
  }
  private String substituteue(String content) {
    return substituteString(content, 'ü', "&uuml;");
  }
  private String substituteAE(String content) {
    return substituteString(content, 'Ä', "&Auml;");
  }
  private String substituteOE(String content) {
    return substituteString(content, 'Ö', "&Ouml;");
  }
  private String substituteUE(String content) {
    return substituteString(content, 'Ü', "&Uuml;");
  }
  private String substituteSZ(String content) {
    return substituteString(content, 'ß', "&szlig;");
  }
  private String substituteSpecialCharacters(String content) {
    String result = content;
    result        = substituteAE(result);
    result        = substituteUE(result);
    result        = substituteOE(result);
    result        = substituteSZ(result);
    result        = substituteae(result);
    result        = substituteue(result);
    result        = substituteoe(result);
    return result;
  }
  /**
   * The order matters. Ampersands go first so the & of entities added later is not escaped again.
   * Newlines go last so the brackets of the inserted br tags are not turned into &lt; and &gt;.
   * Example: "a<b\n" becomes "a&lt;b<br/>", whereas escaping & after < would give "a&amp;lt;b".
   */
  private String normalizeString(String content) {
    String result = content;
    result = substituteAMP(result);
    result = substituteSpecialCharacters(result);
    result = substituteLT(result);
    result = substituteGT(result);
    result = substituteQUOT(result);
    result = substituteAPOS(result);
    result = substituteReturn(result);
    return result;
  }
  //----------------------------------------------------------------------------  
  public String toXHTML() {
    String result = "";
    // Titel
    result = result + "<div STYLE=\"font-family:Verdana; "
                    + "    font-size:10pt; "
                    + "font-weight:bold; "
                    + "text-align:left; "
                    + "   margin-top:.1em; "
                    + "   margin-bottom:.3em; "
                    + "padding:0px 6px\">\n";
    // The key is written as is; only the comment below goes through normalizeString.
    result = result + key + "\n";
    result = result + "</div>\n";
    // Kommentar
    result = result + "<div STYLE=\"font-family:Verdana; "
                    + "font-size:9pt; "
                    + "    margin-top:.1em; "
                    + "   margin-bottom:.5em; "
                    + "padding:0px 6px\">\n";
    // Trimming first drops leading and trailing blanks and newlines, so they produce no extra br
    // tags; a null comment throws here.
    result = result + normalizeString(comment.trim()) + "\n";
    result = result + "<BR><BR>\n";
    result = result + "</div>\n";
    return result;
  }
  //----------------------------------------------------------------------------  
}
