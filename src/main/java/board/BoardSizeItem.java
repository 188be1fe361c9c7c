/*
 * Plain mutable bean with no checks. A new item has a null title, size 0 and is unselected until
 * its setters run, and nothing here keeps only one item selected.
 */
package board;

/**
 * One entry of the board size list: its label, its size and whether it is the current one.
 */
public class BoardSizeItem {
    private String title;
    private int boardSize;
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getBoardSize() {
        return boardSize;
    }

    public void setBoardSize(int boardSize) {
        this.boardSize = boardSize;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
