package app.guru.system

/**
 * The application class that the manifest names; GuruApp does all the work.
 */
class MainApplication : GuruApp()
