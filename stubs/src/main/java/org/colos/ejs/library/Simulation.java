// Stand-in for the EJS runtime's Simulation: runs the model on a Swing timer and keeps its view and description in step.
package org.colos.ejs.library;

import java.awt.Dimension;
import java.io.*;
import java.net.*;
import java.util.*;
import javax.swing.*;
import javax.swing.Timer;
import org.colos.ejs.library.utils.*;
import org.opensourcephysics.tools.*;

public abstract class Simulation {
  private static String pathToLibrary;
  protected VideoUtilClass videoUtil;
  private boolean underEjs, autoplay;
  private URL codebase;
  private Model model;
  private View view;
  private int fps = 20, stepsPerDisplay = 1;
  private Timer timer;
  private LocaleItem locale = LocaleItem.getLocaleItem("_default_");
  private final List<HtmlPageInfo> pages = new ArrayList<>();
  private Dimension pageSize;
  private boolean pageVisible;
  private JFrame description;

  public static void setPathToLibrary(String path) {
    if (new File(path).isDirectory()) pathToLibrary = path;
  }

  public void setUnderEjs(boolean b) { underEjs = b; }
  public void setCodebase(URL url) { codebase = url; }
  public void setModel(Model m) { model = m; }
  public Model getModel() { return model; }
  public void setView(View v) { view = v; }
  public View getView() { return view; }
  public void setFPS(int n) { fps = n; }
  public void setStepsPerDisplay(int n) { stepsPerDisplay = n; }
  public void setAutoplay(boolean b) { autoplay = b; }

  public void play() {
    if (timer == null) {
      timer = new Timer(1000 / fps, e -> {
        for (int i = 0; i < stepsPerDisplay; i++) step();
      });
    }
    timer.start();
  }

  public void pause() {
    if (timer != null) timer.stop();
  }

  public boolean isPlaying() { return timer != null && timer.isRunning(); }
  public boolean isPaused() { return !isPlaying(); }

  public void step() {
    model._stepModel();
    update();
  }

  public void update() {
    model._updateModel();
    view.update();
  }

  public void reset() {
    pause();
    model._resetModel();
    view.reset();
    initialize();
    if (autoplay) play();
  }

  public void initialize() {
    model._initializeModel();
    update();
  }

  public void addDescriptionPage(String page, int w, int h, boolean visible) {
    HtmlPageInfo info = model._getHtmlPageInfo(page, getLocaleItem());
    if (info == null) System.err.println("No description page for " + page);
    else {
      pages.add(info);
      pageSize = new Dimension(w, h);
      pageVisible |= visible;
    }
  }

  public void recreateDescriptionPanel() {
    if (description != null) description.dispose();
    if (pages.isEmpty()) return;
    JTabbedPane tabs = new JTabbedPane();
    for (HtmlPageInfo info : pages) {
      JEditorPane pane = new JEditorPane("text/html", "Page not found: " + info.getLink());
      pane.setEditable(false);
      try {
        pane.setPage(ResourceLoader.getResource(info.getLink()));
      } catch (Exception e) {
      }
      tabs.addTab(info.getTitle(), new JScrollPane(pane));
    }
    description = new JFrame("Description");
    description.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    description.add(tabs);
    description.setSize(pageSize);
    description.setVisible(pageVisible);
  }

  public void processArguments(String[] args) {
    if (args != null && Arrays.asList(args).contains("-_noDescription") && description != null) description.setVisible(false);
  }

  public LocaleItem getLocaleItem() { return locale; }

  public void setLocaleItem(LocaleItem item, boolean b) {
    if (item != null) locale = item;
    setViewLocale();
  }

  protected void setViewLocale() {
  }

  public List<String> getWindowsList() { return new ArrayList<>(); }

  public String getMainWindow() { return null; }

  public void initEmersion() {
    if (model._getApplet() != null) {
      model._getApplet().validate();
      model._getApplet().repaint();
    }
  }
}
